#!/usr/bin/perl
# desim_update.pl -d <ADS directory> -v NAME=VALUE[,NAME=VALUE...]
# Sets each NAME to its VALUE in <ADS directory>/custom/config/de_sim.cfg: the line that sets NAME
# is replaced, every other line stays as it is, and a name with no line is appended. The result is
# written to custom/config/de_sim.tmp$ and renamed over de_sim.cfg. Values are literal text.
use strict;

my ($dir, $vars);
while (@ARGV) {
  my $flag = shift @ARGV;
  if ($flag eq '-d') { $dir = shift @ARGV; }
  elsif ($flag eq '-v') { $vars = shift @ARGV; }
  else { die "desim_update.pl: unknown option $flag\n"; }
}
die "usage: desim_update.pl -d <ADS directory> -v NAME=VALUE[,NAME=VALUE...]\n"
  unless defined $dir && defined $vars;

my (@names, %values, %set);
foreach my $pair (split /,/, $vars) {
  my ($name, $value) = split /=/, $pair, 2;
  die "desim_update.pl: no value in $pair\n" unless defined $value;
  push @names, $name unless exists $values{$name};
  $values{$name} = $value;
}

my $cfg = "$dir/custom/config/de_sim.cfg";
my $tmp = "$dir/custom/config/de_sim.tmp\$";
open(IN, '<', $cfg) or die "desim_update.pl: cannot read $cfg: $!\n";
open(OUT, '>', $tmp) or die "desim_update.pl: cannot write $tmp: $!\n";
while (my $line = <IN>) {
  if ($line =~ /^\s*([^\s=]+)\s*=/ && exists $values{$1}) {
    $line = "$1=$values{$1}\n";
    $set{$1} = 1;
    print "Set $line";
  }
  $line .= "\n" unless $line =~ /\n$/;
  print OUT $line;
}
close(IN);
foreach my $name (@names) {
  next if $set{$name};
  print OUT "$name=$values{$name}\n";
  print "Added $name=$values{$name}\n";
}
close(OUT) or die "desim_update.pl: cannot write $tmp: $!\n";
rename($tmp, $cfg) or die "desim_update.pl: cannot rename $tmp to $cfg: $!\n";
